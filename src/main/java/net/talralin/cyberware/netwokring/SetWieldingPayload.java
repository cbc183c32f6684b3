/*
 * Defines the network payload that carries one boolean wielding flag, identified by the
 * cyberware:set_wielding type and serialized by a single-field stream codec.
 */
package net.talralin.cyberware.netwokring;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Sets whether the player is wielding.
 */
public record SetWieldingPayload(boolean wielding)
        implements CustomPacketPayload
{
    /**
     * The same TYPE instance is returned by type(), which ties each payload instance to this id
     * and its codec.
     */
    public static final Type<SetWieldingPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("cyberware", "set_wielding"));

    /**
     * Encodes only the flag as one boolean and decodes it back through the record's canonical
     * constructor.
     */
    public static final StreamCodec<ByteBuf, SetWieldingPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL,  SetWieldingPayload::wielding,
                    SetWieldingPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
