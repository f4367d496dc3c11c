// Stand-in for Minecraft's mutable text component; translations come from every
// assets/<namespace>/lang/en_us.json on the classpath, an unknown key shows as itself.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.reflect.ClassPath;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static Map<String, String> language;
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting format) {
        // Keeps only the last format given, while Minecraft's withStyle merges each format into
        // the style, so bold and a colour can both apply.
        this.style = format;
        return this;
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(translatable ? language().getOrDefault(text, text) : text);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                ClassLoader loader = MutableComponent.class.getClassLoader();
                for (ClassPath.ResourceInfo resource : ClassPath.from(loader).getResources()) {
                    if (!resource.getResourceName().matches("assets/[^/]+/lang/en_us\\.json")) continue;
                    try (Reader reader = new InputStreamReader(resource.url().openStream(), StandardCharsets.UTF_8)) {
                        language.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language;
    }
}
