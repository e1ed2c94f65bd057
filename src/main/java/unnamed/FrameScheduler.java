/*
 * Holds state for one BinaryImage target: an ObjectPool, an empty listener list, two helper
 * objects given a reference back to this instance, and a running flag and speed that start as
 * false and 1.0.
 */
package unnamed;

import java.util.ArrayList;

public final class FrameScheduler
{
	/**
	 * One static ThreadLocal shared by all instances, so each thread reads its own slot.
	 */
	public static final ThreadLocal threadInstances = new ThreadLocal<>();
	public final BinaryImage target;
	public final ObjectPool pool;
	public BinaryImage pendingCallback;
	public final ArrayList listeners;
	public final ActiveCounter frameCallback;
	public final StopCallback stopCallback;
	public boolean running;
	public float speed;
	
	public FrameScheduler(BinaryImage target)
	{
		this.pool = new ObjectPool(0);
		this.listeners = new ArrayList<>();
		this.frameCallback = new ActiveCounter(this, 6);
		this.stopCallback = new StopCallback(this, 1);
		this.running = false;
		this.speed = 1.0F;
		this.target = target;
	}
}
