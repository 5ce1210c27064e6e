/*
 * Empty package-private class with no fields or methods.
 */
package com.galledex.adapter;

class WorkoutListStub {}
