/*
 * Holds one question with mutable fields and no logic. The six-argument constructor sets
 * everything but id, which stays 0 until setId is called, while the empty constructor lets an
 * object be filled field by field through the setters. The answer is kept as option text rather
 * than a letter, because MainGameActivity compares it with a button's label.
 */
package quanerix.triviaquiz;

/**
 * One row of the question bank: the question, its four option texts and the text of the right
 * option.
 */
class TriviaQuestion {

    /**
     * 0 unless setId is called; rows read back from the bank carry ids 1 to 20.
     */
    private int id;
    private String question;
    private String optA;
    private String optB;
    private String optC;
    private String optD;
    /**
     * Must equal one of optA to optD exactly, or no button can ever move past this question.
     */
    private String answer;

    TriviaQuestion() {
    }

    TriviaQuestion(String question, String optA, String optB, String optC, String optD, String answer) {
        this.question = question;
        this.optA = optA;
        this.optB = optB;
        this.optC = optC;
        this.optD = optD;
        this.answer = answer;
    }

    int getId() {
        return id;
    }

    void setId(int id) {
        this.id = id;
    }

    String getQuestion() {
        return question;
    }

    void setQuestion(String question) {
        this.question = question;
    }

    String getOptA() {
        return optA;
    }

    void setOptA(String optA) {
        this.optA = optA;
    }

    String getOptB() {
        return optB;
    }

    void setOptB(String optB) {
        this.optB = optB;
    }

    String getOptC() {
        return optC;
    }

    void setOptC(String optC) {
        this.optC = optC;
    }

    String getOptD() {
        return optD;
    }

    void setOptD(String optD) {
        this.optD = optD;
    }

    String getAnswer() {
        return answer;
    }

    void setAnswer(String answer) {
        this.answer = answer;
    }
}
