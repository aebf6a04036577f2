// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import javax.annotation.*;
import net.minecraft.*;
import net.minecraft.locale.*;

public final class MutableComponent implements Component {
    @Nullable private final String text;
    @Nullable private final String key;
    private final Object[] args;
    private Style style;

    MutableComponent(@Nullable String text, @Nullable String key, Object[] args, Style style) {
        this.text = text;
        this.key = key;
        this.args = args;
        this.style = style;
    }

    @Nullable String text() { return text; }
    @Nullable public String key() { return key; }
    public Object[] args() { return args; }

    @Override public Style getStyle() { return style; }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent withStyle(Style style) { return setStyle(style); }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) style = style.applyFormat(format);
        return this;
    }

    public MutableComponent withColor(int rgb) { return setStyle(style.withColor(TextColor.fromRgb(rgb))); }

    @Override public MutableComponent copy() { return new MutableComponent(text, key, args.clone(), style); }

    @Override public String getString() {
        if (key == null) return text;
        String pattern = Language.getInstance().getOrDefault(key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) { out.append(c); continue; }
            int end = i + 1;
            int index = next;
            while (end < pattern.length() && Character.isDigit(pattern.charAt(end))) end++;
            if (end > i + 1 && end < pattern.length() && pattern.charAt(end) == '$') {
                index = Integer.parseInt(pattern.substring(i + 1, end)) - 1;
                end++;
            } else {
                end = i + 1;
                next++;
            }
            char type = end < pattern.length() ? pattern.charAt(end) : ' ';
            if (type == '%') { out.append('%'); i = end; continue; }
            if (type != 's') { out.append(c); continue; }
            Object arg = index < args.length ? args[index] : "";
            out.append(arg instanceof Component component ? component.getString() : String.valueOf(arg));
            i = end;
        }
        return out.toString();
    }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && Objects.equals(m.text, text) && Objects.equals(m.key, key)
                && Arrays.equals(m.args, args) && m.style.equals(style);
    }
    @Override public int hashCode() { return Objects.hash(text, key, Arrays.hashCode(args), style); }
    @Override public String toString() { return getString(); }
}
