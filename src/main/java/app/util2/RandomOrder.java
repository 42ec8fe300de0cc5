package app.util2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A shuffle order: shuffled holds the playlist indices in play order.
 */
public final class RandomOrder {
    public final int[] shuffled;
    public final Random random;

    public RandomOrder(int[] shuffled, Random random) {
        this.shuffled = shuffled;
        this.random = random;
    }

    /**
     * Returns a new order with count indices inserted at index: indices from index on move up by count,
     * and the new ones index .. index + count - 1 go in at random places.
     */
    public RandomOrder insert(int index, int count) {
        List<Integer> order = new ArrayList<>();
        for (int value : shuffled) {
            order.add(value >= index ? value + count : value);
        }
        for (int i = 0; i < count; i++) {
            order.add(random.nextInt(order.size() + 1), index + i);
        }
        int[] result = new int[order.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = order.get(i);
        }
        return new RandomOrder(result, new Random(random.nextLong()));
    }
}
