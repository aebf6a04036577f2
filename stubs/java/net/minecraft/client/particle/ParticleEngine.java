// Stand-in for Minecraft's ParticleEngine.
package net.minecraft.client.particle;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.create(spriteSet(BuiltInRegistries.PARTICLE_TYPE.getKey(type))));
    }

    /**
     * Reads the particle JSON at register time and throws if it is absent, unreadable or empty;
     * Minecraft fills sprite sets from its atlas on resource reload.
     */
    private static SpriteSet spriteSet(ResourceLocation id) {
        String file = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) throw new IllegalStateException("Missing particle definition " + file);
            for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
                sprites.add(new TextureAtlasSprite(ResourceLocation.parse(texture.getAsString())));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        if (sprites.isEmpty()) throw new IllegalStateException("No textures in " + file);
        return random -> sprites.get(random.nextInt(sprites.size()));
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
