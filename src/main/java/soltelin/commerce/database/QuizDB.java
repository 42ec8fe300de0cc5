package soltelin.commerce.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import dao.QuestionDao;
import dao.TipDao;

import model.Question;
import model.Tip;

/**
 * The questions and flash cards, opened from the prepackaged asset named by R.string.database.
 */
@Database(entities = {Question.class, Tip.class}, version = 1, exportSchema = false)
public abstract class QuizDB extends RoomDatabase {
    public abstract QuestionDao questionDao();

    public abstract TipDao tipDao();
}
