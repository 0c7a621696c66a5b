/*
 * Turns AccountMenuItem varargs into a List through Kotlin's ArraysKt.toList; the public listOf
 * only forwards to the private toList.
 */
package com.alnolia.ssa.presentation.models;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class ModelLists {

    public static final List<AccountMenuItem> listOf(AccountMenuItem... accountMenuItem) {
        return toList(accountMenuItem);
    }

    private static final List<AccountMenuItem> toList(AccountMenuItem... accountMenuItem) {
        return ArraysKt.toList(accountMenuItem);
    }
}
