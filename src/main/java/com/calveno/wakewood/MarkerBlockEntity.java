/*
 * Holds an optional text line for a block, saves it as JSON under "marker", and sends it to
 * clients through the update tag and packet. The same line maps to and from the item's custom-name
 * component, so it carries over when the block moves between block and item form. When no line is
 * set, the block's own name stands in.
 */
package com.calveno.wakewood;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Nameable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A Death Sapling is a memorial: the carved line is the point, not a nametag.
 *
 * <p>We implement {@link Nameable} so that anything that already knows how to ask
 * an object for its name gets the carved line.
 */
public class MarkerBlockEntity extends BlockEntity implements Nameable {

    /**
     * Null means nothing is carved; getCustomName then returns null as well.
     */
    @Nullable
    private Component marker;

    public MarkerBlockEntity(BlockPos pos, BlockState blockState) {
        super(WakewoodBlockEntities.MARKER.get(), pos, blockState);
    }

    @Nullable
    public Component getMarker() {
        return marker;
    }

    /**
     * setChanged gets the line saved, and sendBlockUpdated pushes getUpdatePacket to clients; with
     * no level yet, only the field is set.
     */
    public void setMarker(Component marker) {
        this.marker = marker;
        setChanged();
        if (level != null) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
    }

    @Override
    public Component getName() {
        return marker != null ? marker : getBlockState().getBlock().getName();
    }

    @Override
    @Nullable
    public Component getCustomName() {
        return marker;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (marker != null) {
            tag.putString("marker", Component.Serializer.toJson(marker, registries));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key clears the line instead of keeping an old one.
        marker = tag.contains("marker") ? Component.Serializer.fromJson(tag.getString("marker"), registries) : null;
    }

    @Override
    protected void applyImplicitComponents(DataComponentInput input) {
        super.applyImplicitComponents(input);
        // Placing the block from an item takes the item's custom name; an unnamed item leaves the
        // marker null.
        marker = input.get(DataComponents.CUSTOM_NAME);
    }

    @Override
    protected void collectImplicitComponents(DataComponentMap.Builder components) {
        super.collectImplicitComponents(components);
        // In the other direction, the line becomes the custom name of the item made from this
        // block.
        if (marker != null) components.set(DataComponents.CUSTOM_NAME, marker);
    }

    @Override
    public void removeComponentsFromTag(CompoundTag tag) {
        // The component already carries the line, so the raw key is dropped from the item's stored
        // tag and is not held twice.
        tag.remove("marker");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full saved data goes to clients on chunk load, so they see the line without a
        // separate request.
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
