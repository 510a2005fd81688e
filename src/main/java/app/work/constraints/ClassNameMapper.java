/*
 * A one-argument function object that maps an entry to the simple name of its runtime class.
 * INSTANCE is a shared instance of arity 1, so callers need not allocate one.
 */
package app.work.constraints;

import hf.l_2;

import if_.Intrinsics;
import if_.k_2;

import s2.e_2;

public final class ClassNameMapper extends k_2 implements l_2 {
    public static final ClassNameMapper INSTANCE = new ClassNameMapper(1);

    public ClassNameMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        e_2 entry = (e_2) o;
        Intrinsics.f(entry, "it");
        return entry.getClass().getSimpleName();
    }
}
