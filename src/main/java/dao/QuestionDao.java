package dao;

import androidx.room.Dao;
import androidx.room.RoomDatabase;

/**
 * Question queries run through the database kept here.
 */
@Dao
public abstract class QuestionDao {
    public final RoomDatabase database;

    public QuestionDao(RoomDatabase database) {
        this.database = database;
    }
}
