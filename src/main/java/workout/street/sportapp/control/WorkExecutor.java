/*
 * Runs background jobs on one shared worker thread and hands results back through
 * App.getHandler(). The pool has a single thread and a queue, so jobs run one at a time in
 * submission order. For example, a saveReminders queued before loadReminders finishes before the
 * load reads storage. Only the onLoaded and onResult callbacks run on the handler's thread.
 */
package workout.street.sportapp.control;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import workout.street.sportapp.App;
import workout.street.sportapp.model.ReminderModel;
import workout.street.sportapp.storage.ReminderStorage;

public class WorkExecutor {


	private static WorkExecutor instance;
	private ExecutorService executor;
	private static final int THREAD_COUNT = 1;


	private WorkExecutor() {
		// Priority 2 is below Thread.NORM_PRIORITY, which is 5.
		executor = Executors.newFixedThreadPool(THREAD_COUNT, new NamedThreadFactory(2));
	}

	/**
	 * Synchronized so concurrent first calls still create only one executor.
	 */
	public static synchronized WorkExecutor getInstance() {
		if (instance == null) {
			instance = new WorkExecutor();
		}

		return instance;
	}

	public void saveReminders(final List<ReminderModel> reminders) {

		executor.execute(new Runnable() {
			@Override
			public void run() {
				//Save reminders
				ReminderStorage.saveReminders(reminders);
			}
		});
	}

	public void loadReminders(final ListCallback callback) {

		executor.execute(new Runnable() {
			@Override
			public void run() {
				//Get reminders

				final List<ReminderModel> reminderModels = ReminderStorage.getReminders();
				App.getHandler().post(new Runnable() {
					@Override
					public void run() {
						callback.onLoaded(reminderModels);
					}
				});

			}
		});
	}

	public <T> void runAsync(final ValueCallback<T> callback) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// If compute throws, nothing is posted and onResult is never called.
				final T data = callback.compute();
				App.getHandler().post(new Runnable() {
					@Override
					public void run() {
						callback.onResult(data);
					}
				});
			}
		});
	}

	public interface ValueCallback<T> {
		T compute();

		void onResult(T t);
	}

	public interface ListCallback {
		void onLoaded(List<ReminderModel> reminders);
	}

	private static final class NamedThreadFactory implements ThreadFactory {

		private final int priority;

		private static volatile int threadCount;

		public NamedThreadFactory(int priority) {
			this.priority = priority;
		}

		@Override
		public Thread newThread(Runnable r) {
			final Thread thread = new Thread(r);
			// The counter is static, so it is shared by all factories. A replacement thread
			// created after a task throws gets the next number, for example WorkThread - 2.
			thread.setName("WorkThread" + " - " + (++threadCount));
			thread.setPriority(priority);
			return thread;
		}
	}

}
