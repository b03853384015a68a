package question

/**
 * 问卷题目的一个选项
 */
class QuestionOption
