package codec;

public final class TaskRunner implements Runnable {

   // The queue argument is not kept; tasks are handed to TaskQueue statically.
   TaskRunner(TaskQueue queue) {
   }

   public final void run() {
      try {
         TaskBatch batch = TaskBatch.scheduleStep();

         for(int i = 0; i < batch.tasks.length; ++i) {
            TaskQueue.addTask(batch.tasks[i]);
         }
      } catch (Exception e) {
         // Any exception is printed and swallowed; tasks added before it stay queued.
         e.printStackTrace();
      }

   }
}
