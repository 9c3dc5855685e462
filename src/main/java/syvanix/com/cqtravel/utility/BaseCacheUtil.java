/*
 * Keeps an in-memory list cache behind a SoftReference, so the garbage collector may drop the list
 * under memory pressure. Mutators recreate an empty list when that has happened, and they call
 * hookObjectUpdate after each change so subclasses can refresh derived data. Mutators are
 * synchronized on the instance, but the read methods are not.
 */
package syvanix.com.cqtravel.utility;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class BaseCacheUtil<T> {

	/**
	 * get() returns null once the list has been collected, which is why every method checks for
	 * null.
	 */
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

		List<T> list = reference.get();
		if(list == null){
			initReference();
			addOrUpdate(t);
		}else {
			// Matching uses T.equals, so the first equal element is replaced in place and keeps
			// its position.
			if (list.contains(t)) {
				list.set(list.indexOf(t), t);
			} else {
				list.add(t);
			}

			hookObjectUpdate();
		}
	}

	public synchronized void addAll(List<T> t){
		List<T> list = reference.get();
		if(list == null){
			initReference();
			addAll(t);
		}else if(t != null) {
			// Unlike addOrUpdate, this appends without any equality check, so an item already in
			// the list is added a second time.
			list.addAll(t);
			hookObjectUpdate();
		}
	}

	public synchronized void clearAndAll(List<T> t){
		List<T> list = reference.get();
		if(list == null){
			initReference();
			clearAndAll(t);
		}else if(t != null) {
			list.clear();
			list.addAll(t);

			hookObjectUpdate();
		}
	}

	public synchronized void delete(T t){
		List<T> list = reference.get();
		if(t == null || list == null){
			return;
		}else {
			list.remove(t);

			hookObjectUpdate();
		}
	}

	public synchronized void deleteAll(List<T> t){
		List<T> list = reference.get();
		if(t == null || list == null){
			return;
		}else {
			list.removeAll(t);

			hookObjectUpdate();
		}
	}

	public synchronized void clear(){
		List<T> list = reference.get();
		if(list != null){
			list.clear();
			hookObjectUpdate();
		}
	}

	/**
	 * Returns the cached list itself, not a copy, or null if it has been collected.
	 */
	public List<T> getAll(){
		return reference.get();
	}

	public boolean contains(T t){
		List<T> list = reference.get();
		return t == null || list == null ? false : list.contains(t);
	}

	public boolean isEmpty(){
		List<T> all = getAll();
		return all == null || all.size() == 0;
	}

	/**
	 * Only the mutators call this, while they hold the instance lock, so an override runs under
	 * that lock.
	 */
	protected void hookObjectUpdate(){
		// override this to do some update when object updated
	}
}
