// Stand-in for NeoForge's AttachmentHolder.
package net.neoforged.neoforge.attachment;

import java.util.*;

public abstract class AttachmentHolder implements IAttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    @Override public boolean hasData(AttachmentType<?> type) { return attachments.containsKey(type); }

    @SuppressWarnings("unchecked")
    @Override public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> type.createDefault());
    }

    @SuppressWarnings("unchecked")
    @Override public <T> T setData(AttachmentType<T> type, T data) { return (T) attachments.put(type, data); }

    @SuppressWarnings("unchecked")
    @Override public <T> T removeData(AttachmentType<T> type) { return (T) attachments.remove(type); }
}
