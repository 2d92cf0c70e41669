// Stand-in for Mojang's serialization library (not the real one): only the type the loot modifier registry names.
package com.mojang.serialization;

public interface MapCodec<A> {
}
