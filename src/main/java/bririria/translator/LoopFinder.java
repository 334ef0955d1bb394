/*
 * Keeps a stack of beans being encoded: setNext stages a bean and stepIn pushes whatever was
 * staged, so setNext must come first, and stepOut pops the most recent.
 */
package bririria.translator;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows, by identity, the beans whose properties are being encoded on the current path,
 * so that a back reference to one of them is not followed again.
 */
public class LoopFinder {

    private List path = new ArrayList();
    private Object next;

    /** true when the bean is already being encoded further up the current path. */
    public boolean isOnPath(Object bean) {
        for (int i = 0; i < path.size(); i++) {
            // Compared with ==, so an equal but distinct bean is not seen as on the path.
            if (path.get(i) == bean) {
                return true;
            }
        }
        return false;
    }

    /** sets the bean that the next stepIn enters. */
    public void setNext(Object bean) {
        next = bean;
    }

    public void stepIn() {
        path.add(next);
    }

    public void stepOut() {
        path.remove(path.size() - 1);
    }
}
