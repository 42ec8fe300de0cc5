package app.quiz.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the topics opened at least once, each listed once.
 */
public final class ReadTopics {
    public List<String> topics = new ArrayList<>();
}
