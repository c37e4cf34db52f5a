package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Stand-in for Minecraft's Language: the English texts of every loaded mod's language file.
 */
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> texts = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /** Reads assets/&lt;namespace&gt;/lang/en_us.json from the classpath, where there is one. */
    public void load(String namespace) throws IOException {
        String path = "assets/" + namespace + "/lang/en_us.json";
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return;
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    texts.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
    }

    /** The text for the key, or the key itself where no file has it. */
    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }
}
