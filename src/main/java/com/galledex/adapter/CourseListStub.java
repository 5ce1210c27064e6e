package com.galledex.adapter;

class CourseListStub {}
