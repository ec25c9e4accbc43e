/*
 * Orders tasks so that each one comes after the task classes it depends on, using an in-degree
 * (Kahn) topological sort keyed by task class. As side effects it fills three maps supplied by the
 * caller: class to task instance, class to the classes that depend on it, and class to the classes
 * it depends on. A duplicate class or a dependency cycle throws RuntimeException.
 */
package velvivo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;

import task.Task;
import taskcount.DependencyCounter;

/**
 * 按依赖关系对任务进行拓扑排序，并填充任务表和依赖图。
 */
public class DependencySorter {

    /**
     * The maps are written into, not cleared. A dependency class that is not itself in tasks makes
     * the graph lookup return null, and the add fails with NullPointerException.
     */
    public static List<Task> sortByDependency(List<Task> tasks,HashMap<Class<? extends Task>, Task> allTasksHashMap
            ,HashMap<Class<? extends Task>,List<Class<? extends Task>>> dependedGraph
            ,HashMap<Class<? extends Task>,List<Class<? extends Task>>> dependGraph) {
        List<Task> sortedResult = new ArrayList<>();
        HashMap<Class<? extends Task>,DependencyCounter> counterMap = new HashMap<>();
        Deque<Class<? extends Task>> zeroDependencyLen = new ArrayDeque<>();

        for (Task task : tasks) {
            if (counterMap.containsKey(task.getClass())) {
                throw new RuntimeException("任务重复了: " + task.getClass());
            }
            allTasksHashMap.put(task.getClass(),task);
            counterMap.put(task.getClass(),new DependencyCounter(task.getDependencies() == null ? 0 : task.getDependencies().size()));
            dependedGraph.put(task.getClass(), new ArrayList<>());
            dependGraph.put(task.getClass(), new ArrayList<>());
            if (counterMap.get(task.getClass()).getCount() == 0) {
                zeroDependencyLen.offer(task.getClass());
            }
        }

        for (Task task : tasks) {
            if (task.getDependencies() != null) {
                for (Class<? extends Task> depClass : task.getDependencies()) {
                    //记录依赖我的任务
                    dependedGraph.get(depClass).add(task.getClass());
                }
            }
        }

        //再次知晓我依赖谁
        for (Task task : tasks) {
            if (task.getDependencies() != null) {
                for (Class<? extends Task> depClass : task.getDependencies()) {
                    dependGraph.get(task.getClass()).add(depClass);
                }
            }
        }

        while (!zeroDependencyLen.isEmpty()) {
            Class<? extends Task> taskInDeque = zeroDependencyLen.poll();
            //塞入后面执行
            sortedResult.add(allTasksHashMap.get(taskInDeque));
            // For example, A has no dependencies, B depends on A, and C depends on A and B. A is
            // polled first, which drops B to 0 and C to 1. B is polled next, C reaches 0, and the
            // result is A, B, C.
            for (Class<? extends Task> taskDep : dependedGraph.get(taskInDeque)) {
                counterMap.get(taskDep).setCount(counterMap.get(taskDep).getCount() - 1);
                if (counterMap.get(taskDep).getCount() == 0) {
                    //入度为 0 的加入队列
                    zeroDependencyLen.offer(taskDep);
                }
            }
        }

        // Tasks in a cycle never reach a count of zero, so they stay out of the result and the
        // sizes differ.
        if (sortedResult.size() != tasks.size()) {
            throw new RuntimeException("出现环了");
        }
        return sortedResult;

    }


}
