// Stand-in for Minecraft (not the real game): outcome of a use/interact action.
package net.minecraft.world;

public interface InteractionResult {
    Success SUCCESS = new Success("SUCCESS");
    Success SUCCESS_SERVER = new Success("SUCCESS_SERVER");
    Success CONSUME = new Success("CONSUME");
    Fail FAIL = new Fail();
    Pass PASS = new Pass();
    TryEmptyHandInteraction TRY_WITH_EMPTY_HAND = new TryEmptyHandInteraction();

    default boolean consumesAction() {
        return false;
    }

    record Success(String name) implements InteractionResult {
        @Override
        public boolean consumesAction() {
            return true;
        }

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

    record TryEmptyHandInteraction() implements InteractionResult {
        @Override
        public String toString() {
            return "TRY_WITH_EMPTY_HAND";
        }
    }
}
