/*
 * Thrown by QuantityControlData.decrement when newQuantity is already zero.
 */
package com.alnolia.ssa.presentation.models

class DecrementLimitException(message: String) : Exception(message)
