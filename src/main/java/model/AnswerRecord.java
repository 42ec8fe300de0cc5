package model;

/**
 * One graded answer of a quiz: the question, the option chosen and the correct option.
 */
public final class AnswerRecord {
    public final int id;
    public final String question;
    public final String selected;
    public final String correct;
    public final boolean isCorrect;

    public AnswerRecord(int id, String question, String selected, String correct, boolean isCorrect) {
        this.id = id;
        this.question = question;
        this.selected = selected;
        this.correct = correct;
        this.isCorrect = isCorrect;
    }
}
