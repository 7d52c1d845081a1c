/*
 * Collects one trivia answer submission (quiz, question, user, answer, timing, power-up and yupee
 * details) as eleven strings passed in a fixed order to the constructor.
 */
package com.gardador.yonomy.pojo;

public class PojoTriviaRequest {
    /**
     * Package-private with no getters or annotations, so a serializer such as Gson writes each
     * field under its own name, for example quiz_id. The empty defaults never survive, because the
     * constructor assigns every field, null arguments included.
     */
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

    public PojoTriviaRequest(String quiz_id, String question_id, String user_id, String question_type,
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
