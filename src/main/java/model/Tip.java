/*
 * Room entity for one flash card, keyed by id, with its text in tip.
 */
package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One flash card.
 */
@Entity
public class Tip {
    @PrimaryKey
    public int id;
    public String tip;
}
