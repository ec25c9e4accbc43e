package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.abk.g_2;
import com.google.android.libraries.navigation.internal.abk.h;
import com.google.android.libraries.navigation.internal.messages3.IntMessageMap;
import com.google.android.libraries.navigation.internal.messages3.MapEntry;
import com.google.android.libraries.navigation.internal.messages3.NestedMessage;
import com.google.android.libraries.navigation.internal.messages3.ObjectReferenceMessage;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A node in the configuration lookup tree.
 * <p>
 * Leaf nodes are of type LeafNode and hold the sorted rule indices that apply to them.
 * <p>
 * Branch nodes are of type BranchNode and map ids to child nodes.
 */
public abstract class ConfigNode {
  /**
   * The node returned when a lookup finds no child.
   */
  public static final ConfigNode EMPTY = new EmptyNode();

  /**
   * Builds a lookup tree from the given rules.
   */
  public static ConfigNode build(IntMessageMap rules, ValueResolver resolver) {
    // Each subdomain key becomes a child of the root with its own subtree. Rules are later walked
    // from this same root, so a rule whose first id equals a subdomain key extends that subtree.
    BranchNode root = new BranchNode();
    for (MapEntry subdomain : rules.items) {
      BranchNode tree = new BranchNode();
      for (ObjectReferenceMessage entry : subdomain.values) {
        insertEntry(entry, resolver, tree);
      }
      // A subdomain key may appear only once; the check fails when an earlier subdomain already
      // used this key.
      av_2.b(root.children.a(subdomain.key, tree) == null,
          "Multiple entries for: %s", subdomain.key);
    }
    // Rules are added after all entries so they can descend into the subdomain subtrees. Their
    // order does not change the result, because addIndex keeps each leaf's indices sorted.
    for (Map.Entry<Integer, NestedMessage> rule
        : Collections.unmodifiableMap(rules.entries).entrySet()) {
      insertRule(rule.getKey(), rule.getValue(), root);
    }
    return root;
  }

  public abstract ConfigNode child(int resourceId);

  // Passes this node's indices to the receiver; does nothing for nodes without indices.
  public void visit(Receiver visitor) {}

  public boolean isLeaf() {
    return false;
  }

  // Returns the sorted union of two sorted index lists.
  private static h merge(h a, h b) {
    h q1 = a;
    h q2 = b;
    // The output is sized for the case where the lists share no index. Example: [1, 3, 5] and [3,
    // 4] give [1, 3, 4, 5].
    g_2 copies = h.b(q1.a() + q2.a());
    int a_i = 0;
    int b_i = 0;
    while (a_i < q1.a() && b_i < q2.a()) {
      int a_idx = q1.a(a_i);
      int b_idx = q2.a(b_i);

      // Equal heads advance both lists, so an index present in both is written once. The result is
      // free of duplicates only if each input is.
      if (a_idx == b_idx) {
        copies.a(a_idx);
        a_i++;
        b_i++;
      } else if (a_idx < b_idx) {
        copies.a(a_idx);
        a_i++;
      } else {
        copies.a(b_idx);
        b_i++;
      }
    }
    // At most one of these two tail loops copies anything.
    for (; a_i < q1.a(); a_i++) {
      copies.a(q1.a(a_i));
    }
    for (; b_i < q2.a(); b_i++) {
      copies.a(q2.a(b_i));
    }
    return copies.a();
  }

  // Adds the rule index at the end of the rule's id path.
  // Rules with fewer than two ids are skipped.
  private static void insertRule(int index, NestedMessage rule, BranchNode root) {
    // Rules with bit 0 set are skipped.
    if ((rule.count & 1) != 0) {
      return;
    }
    // A rule passes through these ids in order, from the root to its leaf.
    List<Integer> relevantIds = rule.data;
    if (relevantIds.size() < 2) {
      return;
    }
    int terminal = relevantIds.size() - 1;
    BranchNode parent = root;
    for (int i = 0; i < relevantIds.size(); ++i) {
      int id = relevantIds.get(i);
      ConfigNode sub = parent.children.c(id);
      if (i == terminal) {
        // Leaf case.
        if (sub == null) {
          parent.children.a(id, new LeafNode(h.c(index)));
        } else if (sub instanceof LeafNode) {
          parent.children.a(id, ((LeafNode) sub).addIndex(index));
        }

        // Also reached when the last id names a branch; the rule index is then dropped.
        return;
      }
      if (sub == null) {
        sub = new BranchNode();
        parent.children.a(id, (BranchNode) sub);
      } else if (!(sub instanceof BranchNode)) {
        // A leaf already occupies this id.
        return;
      }
      // A rule whose path reaches an existing leaf before its last id is dropped.
      parent = (BranchNode) sub;
    }
  }

  // Adds the entry's resolved indices at the end of each id path in the entry.
  // An id of 0 steps back to the parent node.
  private static void insertEntry(ObjectReferenceMessage entry, ValueResolver resolver,
      BranchNode root) {
    h indices = resolver.resolve(entry.target);
    // Nothing to add when no indices resolve.
    if (indices.c()) {
      return;
    }

    // One leaf is shared by every path in this entry. merge and addIndex build new nodes instead
    // of changing an existing one, so a later change on one path leaves the other paths as they
    // were.
    LeafNode target = new LeafNode(indices);
    ArrayDeque<BranchNode> resources = new ArrayDeque<>();
    resources.push(root);

    // Example: [5, 7, 0, 0, 9] puts the leaf at 5/7; the first 0 is skipped as that leaf's closer,
    // the second pops branch 5, and 9 gets a leaf under the root.
    final int size = entry.resolvedTarget.size();
    for (int i = 0; i < size; ++i) {
      int id = entry.resolvedTarget.b(i);
      // An id of 0 closes the current branch.
      if (id == 0) {
        resources.pop();
        continue;
      }
      BranchNode parent = resources.peek();

      // An id is a leaf when it is the last one or is followed by 0; any other id opens a branch.
      if (i == size - 1 || entry.resolvedTarget.b(i + 1) == 0) {
        ConfigNode sub = parent.children.c(id);
        if (sub == null) {
          parent.children.a(id, target);
        } else if (sub instanceof LeafNode) {
          h oldIndices = ((LeafNode) sub).indices;
          // Existing leaf indices are combined with the resolved ones. If the id names a branch,
          // nothing is added for this path.
          parent.children.a(id, new LeafNode(merge(oldIndices, indices)));
        }
        // Skip the 0 that closes this leaf.
        if (i < size - 1) {
          ++i;
        }
      } else {
        ConfigNode sub = parent.children.c(id);
        if (sub == null) {
          sub = new BranchNode();
          parent.children.a(id, (BranchNode) sub);
        } else if (!(sub instanceof BranchNode)) {
          // A leaf already occupies this id.
          return;
        }
        resources.push((BranchNode) sub);
      }
    }
  }
}
