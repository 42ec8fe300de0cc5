/*
 * A growable list of primitive longs kept in an Object field that is cast to long[] on every
 * access. get checks the index against size, not against the array's capacity.
 */
package app.quiz.ui;

import java.util.Arrays;

public class LongList {

  public int size;

  public Object data;


  public LongList() {
    data = new long[32];
  }


  public LongList(Object data, int size) {
    this.data = data;
    this.size = size;
  }


  public long get(int idx) {
    if (idx < 0 || idx >= size) {
      throw new IndexOutOfBoundsException("Invalid index " + idx + ", size is " + size);
    }

    return ((long[]) data)[idx];
  }


  public void add(long num) {
    if (size == ((long[]) data).length) {
      // Doubles the capacity when the array is full, so the default 32 slots become 64 on the 33rd
      // add.
      data = Arrays.copyOf(((long[]) data), size + size);
    }

    ((long[]) data)[size++] = num;
  }
}
