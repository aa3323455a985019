/*
 * Declares factory methods for the library's collection kinds, lists, hash and linked hash sets,
 * stacks and deques among them, and every one returns its result typed only as a lite
 * _L_ICollection.
 */
package nut.java.portable.lib.common.lite.util.collection;

import nut.java.portable.lib.common.lite.core._L_IFactory;

public interface _L_ICollectionFactory extends _L_IFactory {
    <T> _L_ICollection<T> newArrayList();

    <T> _L_ICollection<T> newLinkedList();

    <T> _L_ICollection<T> newHashSet();

    <T> _L_ICollection<T> newClassHashSet();

    <T> _L_ICollection<T> newClassLinkedHashSet();

    <T> _L_ICollection<T> newLinkedHashSet();

    <T> _L_ICollection<T> newArrayListStack();

    <T> _L_ICollection<T> newLinkedListDequeue();

    <T> _L_ICollection<T> newArrayListDequeue();

    <T> _L_ICollection<T> hashSetOfIdentity();

    <T> _L_ICollection<T> linkedHashSetOfIdentity();
}
