package dao;

import androidx.room.Dao;
import androidx.room.RoomDatabase;

/**
 * Tip queries run through the database kept here.
 */
@Dao
public abstract class TipDao {
    public final RoomDatabase database;

    public TipDao(RoomDatabase database) {
        this.database = database;
    }
}
