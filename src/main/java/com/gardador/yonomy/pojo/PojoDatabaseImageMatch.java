/*
 * Holds nine string values for one image-matching entry: two matched values, a question text and a
 * second form of it, the question and answer orderings, question and quiz numbers, and an internal
 * image path. Every field starts as an empty string, so a getter returns "" rather than null until
 * a setter stores something else. The fields have package access, so classes in this package can
 * read or write them directly and skip the accessors.
 */
package com.gardador.yonomy.pojo;

public class PojoDatabaseImageMatch {

    String imagematchOne="";
    String imagematchTwo="";
    String imagematchTwoQuestion="";
    String imagematchTwoQuestionInt="";
    String imagematchQuestionOrder="";
    String imagematchAnswerOrder="";

    String imagematchQuesionNo="";
    String imagematchQuizNo="";
    String imageInternalPath="";

    public String getImageInternalPath() {
        return imageInternalPath;
    }

    public void setImageInternalPath(String imageInternalPath) {
        this.imageInternalPath = imageInternalPath;
    }
    /**
     * These accessors spell the name with a capital M (ImageMatch), so the bean-style property
     * name is imageMatchAnswerOrder, which differs in case from the field imagematchAnswerOrder;
     * anything that maps by property name has to use the accessor spelling.
     */
    public String getImageMatchAnswerOrder() {
        return imagematchAnswerOrder;
    }

    /**
     * The parameter carries a textmatch prefix but is stored into the image field as given, with
     * no conversion or check, so passing null replaces the empty-string default.
     */
    public void setImageMatchAnswerOrder(String textmatchAnswerOrder) {
        this.imagematchAnswerOrder = textmatchAnswerOrder;
    }

    public String getImageMatchQuestionOrder() {
        return imagematchQuestionOrder;
    }

    public void setImageMatchQuestionOrder(String textmatchQuestionOrder) {
        this.imagematchQuestionOrder = textmatchQuestionOrder;
    }





    public String getImagematchOne() {
        return imagematchOne;
    }

    public void setImagematchOne(String textmatchOne) {
        this.imagematchOne = textmatchOne;
    }

    public String getImagematchTwo() {
        return imagematchTwo;
    }

    public void setImagematchTwo(String textmatchTwo) {
        this.imagematchTwo = textmatchTwo;
    }

    public String getImagematchTwoQuestion() {
        return imagematchTwoQuestion;
    }

    public void setImagematchTwoQuestion(String textmatchTwoQuestion) {
        this.imagematchTwoQuestion = textmatchTwoQuestion;
    }

    public String getImagematchTwoQuestionInt() {
        return imagematchTwoQuestionInt;
    }

    public void setImagematchTwoQuestionInt(String textmatchTwoQuestionInt) {
        this.imagematchTwoQuestionInt = textmatchTwoQuestionInt;
    }

    public String getImagematchQuesionNo() {
        return imagematchQuesionNo;
    }

    public void setImagematchQuesionNo(String textmatchQuesionNo) {
        this.imagematchQuesionNo = textmatchQuesionNo;
    }

    public String getImagematchQuizNo() {
        return imagematchQuizNo;
    }

    public void setImagematchQuizNo(String textmatchQuizNo) {
        this.imagematchQuizNo = textmatchQuizNo;
    }


}
