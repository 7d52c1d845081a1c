/*
 * Holds the same eleven answer-submission strings as PojoTriviaRequest, in the same order and
 * under the same field names, as a separate type.
 */
package com.gardador.yonomy.pojo;

public class PojoTriviaRequestInternal {
    String quiz_id = "";
    String question_id = "";
    String user_id = "";
    String question_type = "";
    String given_answer_id = "";
    String answer_status = "";
    String given_answer_time = "";
    String power_up_used = "";
    String power_up_quentity = "";
    String yupees_type = "";
    String yupees_earn = "";

    /**
     * All parameters are unchecked strings, so swapping two arguments compiles without complaint;
     * callers must pass them in the declared order. Every field is assigned here, so a null
     * argument replaces the empty default with null.
     */
    public PojoTriviaRequestInternal(String quiz_id, String question_id, String user_id, String question_type,
                                     String given_answer_id, String answer_status, String given_answer_time,
                                     String power_up_used, String power_up_quentity, String yupees_type,
                                     String yupees_earn) {
        this.quiz_id = quiz_id;
        this.question_id = question_id;
        this.user_id = user_id;
        this.question_type = question_type;
        this.given_answer_id = given_answer_id;
        this.answer_status = answer_status;
        this.given_answer_time = given_answer_time;
        this.power_up_used = power_up_used;
        this.power_up_quentity = power_up_quentity;
        this.yupees_type = yupees_type;
        this.yupees_earn = yupees_earn;
    }
}
