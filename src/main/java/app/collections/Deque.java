/*
 * Adds insertion and removal at the front to the linked list. It reuses the list's head, tail and
 * size fields and its unlink method.
 */
package app.collections;

public final class Deque<T> extends DoublyLinkedList<T> {

    public final T removeFirst() {
        // On an empty deque this returns null, because unlink checks size before it reads head.
        return unlink(head);
    }

    public final void addFirst(T value) {
        final Node2<T> newNode = new Node2<T>(value);
        if (size == 0) {
            head = newNode;
            tail = newNode;
        } else {
            newNode.next = head;
            head.prev = newNode;
            head = newNode;
        }
        size += 1;
    }


}
