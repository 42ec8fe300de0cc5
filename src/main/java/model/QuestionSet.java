package model;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers of one quiz in the order given, with the number of correct ones.
 */
public final class QuestionSet {
    public final List<AnswerRecord> answers = new ArrayList<>();
    public int correctCount;

    public final void add(AnswerRecord answer) {
        answers.add(answer);
        if (answer.isCorrect) {
            correctCount++;
        }
    }
}
