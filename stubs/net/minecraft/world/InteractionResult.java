// Stand-in for Minecraft (not the real game): outcome of a use/interact action.
package net.minecraft.world;

public interface InteractionResult {
    Success SUCCESS = new Success("SUCCESS");
    Success CONSUME = new Success("CONSUME");
    Fail FAIL = new Fail();
    Pass PASS = new Pass();

    /**
     * Only a name; the game's Success records whether the hand swings.
     */
    record Success(String name) implements InteractionResult {
        @Override
        public String toString() {
            return name;
        }
    }

    record Fail() implements InteractionResult {
        @Override
        public String toString() {
            return "FAIL";
        }
    }

    record Pass() implements InteractionResult {
        @Override
        public String toString() {
            return "PASS";
        }
    }
}
