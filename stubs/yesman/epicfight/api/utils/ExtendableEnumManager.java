// Stand-in for Epic Fight's enum manager: gives each extendable enum constant a universal ordinal.
package yesman.epicfight.api.utils;

import java.util.ArrayList;
import java.util.List;

public class ExtendableEnumManager<T> {
    private final List<T> assigned = new ArrayList<>();

    public synchronized int assign(T value) {
        assigned.add(value);
        return assigned.size() - 1;
    }
}
