package com.welvoria.git.lib.tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * A node of an expandable tree shown as a flat list of rows. A node has folder children
 * ({@link #getChildrenTree()}) and leaf children ({@link #getChildrenLeaf()}); folders come first.
 * The rows start as the direct children of a root ({@link #getRootList()}); clicking a row with
 * children inserts or removes its descendants after it.
 */
public abstract class TreeNode implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The node this one hangs under in the tree built by {@link #getRootList()}. */
    public transient TreeNode parent;
    private transient boolean expand;
    private transient boolean select;
    private transient List<TreeNode> rootList;

    /** Folder children, or null. */
    public abstract List<TreeNode> getChildrenTree();

    /** Leaf children, or null. */
    public abstract List<TreeNode> getChildrenLeaf();

    /** Folder children then leaf children, never null. */
    public List<TreeNode> getChildren() {
        List<TreeNode> out = new ArrayList<>();
        List<TreeNode> tree = getChildrenTree();
        List<TreeNode> leaf = getChildrenLeaf();
        if (tree != null) out.addAll(tree);
        if (leaf != null) out.addAll(leaf);
        return out;
    }

    /** Whether this node starts expanded when the rows are first built. */
    public boolean expandDefault() {
        return false;
    }

    /** True when the node has no children. */
    public boolean isLeaf() {
        return getChildren().isEmpty();
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** Number of ancestors up to the root. */
    public int getLevel() {
        int level = 0;
        for (TreeNode p = parent; p != null; p = p.parent) level++;
        return level;
    }

    /**
     * The rows of this node as root: its direct children, collapsed. Built once (linking every
     * descendant to its parent) and kept, so changes made through the click methods stay.
     */
    public List<TreeNode> getRootList() {
        if (rootList == null) {
            linkParents(this);
            rootList = new ArrayList<>();
            for (TreeNode child : getChildren()) {
                if (child == null) continue;
                rootList.add(child);
                if (child.expandDefault() && !child.isLeaf()) {
                    child.expand = true;
                    rootList.addAll(child.visibleDescendants());
                }
            }
        }
        return rootList;
    }

    private static void linkParents(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            if (child == null) continue;
            child.parent = node;
            linkParents(child);
        }
    }

    /** Drops the rows built by {@link #getRootList()}, here and below. */
    public void clearTree() {
        rootList = null;
        for (TreeNode child : getChildren()) {
            if (child != null) child.clearTree();
        }
    }

    /** Collapses and deselects this node and all below it. */
    public void resetState() {
        expand = false;
        select = false;
        for (TreeNode child : getChildren()) {
            if (child != null) child.resetState();
        }
    }

    /** The rows shown below this node when it is expanded: children, and theirs when expanded. */
    private List<TreeNode> visibleDescendants() {
        List<TreeNode> out = new ArrayList<>();
        for (TreeNode child : getChildren()) {
            if (child == null) continue;
            child.parent = this;
            out.add(child);
            if (!child.expand && child.expandDefault() && !child.isLeaf()) child.expand = true;
            if (child.expand) out.addAll(child.visibleDescendants());
        }
        return out;
    }

    /** Rows after {@code position} that belong under this node in {@code rows}. */
    private int countShownBelow(List<TreeNode> rows, int position) {
        int count = 0;
        for (int i = position + 1; i < rows.size(); i++) {
            if (!isAncestorOf(rows.get(i))) break;
            count++;
        }
        return count;
    }

    private boolean isAncestorOf(TreeNode node) {
        for (TreeNode p = node == null ? null : node.parent; p != null; p = p.parent) {
            if (p == this) return true;
        }
        return false;
    }

    /**
     * Handles a click on this node, shown at {@code position} of {@code rows}. A node with
     * children expands (its visible descendants are inserted after it) or collapses (they are
     * removed); with {@code collapseOthers} other expanded rows are collapsed first. {@code call}
     * gets this node, the number of rows inserted or removed after it (0 for a leaf), whether it
     * is now expanded, and the rows whose own look changed.
     */
    public void onClickNode(List<TreeNode> rows, int position, boolean collapseOthers,
                            Function4<? super TreeNode, ? super Integer, ? super Boolean, ? super Set<Integer>, Unit> call) {
        Set<Integer> changed = new LinkedHashSet<>();
        if (isLeaf()) {
            if (call != null) call.invoke(this, 0, false, changed);
            return;
        }
        if (collapseOthers && !expand) {
            for (int i = rows.size() - 1; i >= 0; i--) {
                TreeNode other = rows.get(i);
                if (other != this && other.expand && !other.isAncestorOf(this)) {
                    int n = other.countShownBelow(rows, i);
                    for (int k = 0; k < n; k++) rows.remove(i + 1);
                    other.expand = false;
                    if (i < position) position -= n;
                }
            }
            position = Math.max(0, rows.indexOf(this));
        }
        int count;
        if (expand) {
            count = countShownBelow(rows, position);
            for (int k = 0; k < count; k++) rows.remove(position + 1);
            expand = false;
        } else {
            List<TreeNode> below = visibleDescendants();
            rows.addAll(position + 1, below);
            count = below.size();
            expand = true;
        }
        changed.add(position);
        if (call != null) call.invoke(this, count, expand, changed);
    }

    /**
     * Makes this node the one selected node under {@code root}: every other node is deselected,
     * the ancestors of this node are expanded in {@code rows} so it is shown, then {@code call}
     * runs.
     */
    public void onSelectNode(List<TreeNode> rows, TreeNode root, Function0<Unit> call) {
        if (root != null) {
            root.getRootList();
            deselectAll(root);
        }
        select = true;
        List<TreeNode> chain = new ArrayList<>();
        for (TreeNode p = parent; p != null && p != root; p = p.parent) chain.add(p);
        Collections.reverse(chain);
        for (TreeNode p : chain) {
            int pos = rows.indexOf(p);
            if (pos >= 0 && !p.expand) {
                List<TreeNode> below = p.visibleDescendants();
                rows.addAll(pos + 1, below);
                p.expand = true;
            }
        }
        if (call != null) call.invoke();
    }

    private static void deselectAll(TreeNode node) {
        node.select = false;
        for (TreeNode child : node.getChildren()) {
            if (child != null) deselectAll(child);
        }
    }
}
