/*
 * Data holder for one question with public fields; Java serialization of it succeeds only if every
 * QuestionOption in options is serializable as well.
 */
package com.welreno.uikit.custom.http.response.question;

import question.QuestionOption;

import java.io.Serializable;
import java.util.List;

public class QuestionsBean implements Serializable{
    public String id;
    public String questionPaperId;
    public String name;
    public String type;
    public String category;
    public String url;
    public String image;
    public String order;
    public String createTime;
    public String updateTime;
    public int isDeleted;
    public List<QuestionOption> options;
    public List<String> remarks;
}
