package callbacks;

/** A task the player posts on its timer handler; the player only ever removes it. */
public interface HandlerTask extends Runnable {
}
