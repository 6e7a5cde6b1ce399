/*
 * Empty CommonMark custom block type with no fields or behaviour of its own.
 */
package io.noties.markwon.ext.tasklist;

import org.commonmark.node.CustomBlock;

public class TaskListBlock extends CustomBlock {
}
