package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One multiple-choice question; ans is the text of the correct option among ans1 to ans4.
 */
@Entity
public class Question {
    @PrimaryKey
    public int id;
    public String question;
    public String ans1;
    public String ans2;
    public String ans3;
    public String ans4;
    public String ans;
}
