package com.dallevex.mtp.furion.core.pojo.sequence

/**
 * The start order read from OrderTree.json: each wrapper (implementation class name) with the
 * wrappers (interface names) it waits for.
 */
class OrderTree(val sequenceDependency: List<Sequence>?) {

    class Sequence(val wrapper: String, val dependentList: List<String>?)
}
