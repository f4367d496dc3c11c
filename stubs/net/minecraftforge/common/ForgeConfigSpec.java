// Stand-in for Forge's config spec: int values in a range, loaded from a TOML file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public class ForgeConfigSpec {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final List<IntValue> values;

    private ForgeConfigSpec(List<IntValue> values) {
        this.values = values;
    }

    /** Reads each value from the file; an absent one is written with its default, a bad one corrected to it. */
    public void load(FileConfig file) {
        file.load();
        for (IntValue value : values) {
            Object raw = file.get(value.path);
            // A number outside the range gets the default here, while Forge clamps it to the
            // nearer bound.
            if (raw instanceof Integer number && number >= value.min && number <= value.max) {
                value.value = number;
                continue;
            }
            if (raw != null)
                LOGGER.warn("Incorrect key {} was corrected from {} to its default, {}.", value.path, raw, value.defaultValue);
            value.value = value.defaultValue;
            file.set(value.path, value.defaultValue);
        }
        file.save();
    }

    public static class Builder {
        private final List<IntValue> values = new ArrayList<>();

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(path, defaultValue, min, max);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static class IntValue {
        private final String path;
        private final int defaultValue;
        private final int min;
        private final int max;
        private int value;

        private IntValue(String path, int defaultValue, int min, int max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        public Integer get() {
            return value;
        }
    }
}
