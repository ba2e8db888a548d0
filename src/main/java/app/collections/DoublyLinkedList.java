/*
 * A generic doubly linked list that keeps its public head, tail and size fields in step. The shown
 * methods leave head and tail null while size is zero. addLast appends at the tail. unlink
 * detaches a given node and returns its value, and removeLast and subclasses build on it.
 */
package app.collections;

public class DoublyLinkedList<T> {

    public static final class Node2<T> {
        public Node2<T> next = null;
        public Node2<T> prev = null;
        public T value = null;

        public Node2(T value) {
            this.value = value;
        }
    }

    public Node2<T> head = null;
    public Node2<T> tail = null;
    public int size = 0;

    public final void addLast(T value) {
        final Node2<T> newNode = new Node2<T>(value);
        if (size == 0) {
            head = newNode;
            tail = newNode;
        } else {
            newNode.prev = tail;
            tail.next = newNode;
            tail = newNode;
        }
        size += 1;
    }

    public final T unlink(Node2<T> node) {
        // An empty list returns null. A stored null value also comes back as null, so callers
        // can't tell the two cases apart.
        if (size == 0) {
            return null;
        }
        T result = node.value;
        // A one-node list takes this branch, and its null next then clears tail as well.
        if (node == head) {
            head = head.next;
            if (head == null) {
                tail = null;
            } else {
                head.prev = null;
            }
        } else if (node == tail) {
            tail = tail.prev;
            tail.next = null;
        } else {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        size -= 1;
        return result;
    }

    public final T removeLast() {
        return unlink(tail);
    }

    @Override
    public final String toString() {
        // Six characters per element is only a starting capacity, since the buffer grows as
        // needed. The output looks like [1, 2, 3], or [] when the list is empty.
        final var sb = new StringBuffer(size * 6);
        sb.append("[");
        Node2<T> node = head;
        if (node != null) {
            sb.append(node.value);
            node = node.next;
        }
        while (node != null) {
            sb.append(", ");
            sb.append(node.value);
            node = node.next;
        }
        sb.append("]");
        return sb.toString();
    }

}
