package syvanix.com.cqtravel.utility;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * In-memory list cache held through a SoftReference, so the garbage collector may drop it under
 * memory pressure. Entries are matched with equals.
 */
public class BaseCacheUtil<T> {

	private SoftReference<List<T>> reference;

	public BaseCacheUtil() {
		initReference();
	}

	private void initReference(){
		List<T> contracts = new ArrayList<>();
		reference = new SoftReference<>(contracts);
	}

	public synchronized void addOrUpdate(T t){
		if(t == null){
			return;
		}

		// If the list was collected, a fresh empty one is started and the call retried. The
		// earlier contents are lost.
		if(reference.get() == null){
			initReference();
			addOrUpdate(t);
		}else {
			// Replaces the equal entry in place, keeping its position.
			if (reference.get().contains(t)) {
				reference.get().set(reference.get().indexOf(t), t);
			} else {
				reference.get().add(t);
			}

			hookObjectUpdate();
		}
	}

	public synchronized void addAll(List<T> t){
		if(reference.get() == null){
			initReference();
			addAll(t);
		}else if(t != null) {
			// No de-duplication here, unlike addOrUpdate.
			reference.get().addAll(t);
			hookObjectUpdate();
		}
	}

	public synchronized void clearAndAll(List<T> t){
		if(reference.get() == null){
			initReference();
			clearAndAll(t);
		}else if(t != null) {
			reference.get().clear();
			reference.get().addAll(t);

			hookObjectUpdate();
		}
	}

	public synchronized void delete(T t){
		if(t == null || reference.get() == null){
			return;
		}else {
			reference.get().remove(t);

			hookObjectUpdate();
		}
	}

	public synchronized void deleteAll(List<T> t){
		if(t == null || reference.get() == null){
			return;
		}else {
			reference.get().removeAll(t);

			hookObjectUpdate();
		}
	}

	public synchronized void clear(){
		if(reference.get() != null){
			reference.get().clear();
			hookObjectUpdate();
		}
	}

	/**
	 * Returns the live list rather than a copy, or null once it has been collected.
	 */
	public List<T> getAll(){
		if(reference.get() != null){
			return reference.get();
		}else {
			return null;
		}
	}

	public boolean contains(T t){
		return t == null || reference.get() == null ? false : reference.get().contains(t);
	}

	public boolean isEmpty(){
		return getAll() == null || getAll().size() == 0;
	}

	/**
	 * Runs inside the lock after each change, but never for null input.
	 */
	protected void hookObjectUpdate(){
		// override this to do some update when object updated
	}
}
