package exambean

/**
 * 灵犀的问卷题目
 */
class PreExamQuestionPaper
