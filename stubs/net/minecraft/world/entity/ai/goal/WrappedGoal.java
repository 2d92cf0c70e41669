// Stand-in for Minecraft (not the real game): a goal with its priority and running state.
package net.minecraft.world.entity.ai.goal;

/**
 * Lacks Minecraft's equals based on the goal, so one goal added twice gets two wrappers.
 */
public class WrappedGoal {
    private final int priority;
    private final Goal goal;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public int getPriority() { return priority; }
    public Goal getGoal() { return goal; }
    public boolean isRunning() { return running; }

    boolean canBeReplacedBy(WrappedGoal other) {
        return goal.isInterruptable() && other.priority < priority;
    }

    void start() {
        if (!running) {
            running = true;
            goal.start();
        }
    }

    void stop() {
        if (running) {
            running = false;
            goal.stop();
        }
    }
}
