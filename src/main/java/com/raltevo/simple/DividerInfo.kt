package com.raltevo.simple

import com.fondesa.recyclerviewdivider.Orientation

/**
 * 分隔线信息数据类
 * 包含分隔线在网格中的位置和方向信息
 * 
 * @param grid 网格参数，包含网格的布局信息
 * @param originX 分隔线的起始X坐标
 * @param originY 分隔线的起始Y坐标
 * @param orientation 分隔线的方向，水平或垂直
 */
class DividerInfo(
  val grid: GridParams,
  val originX: Int,
  val originY: Int,
  val orientation: Orientation
) {

  /**
   * 获取累积跨度
   * 计算从起始位置到当前分隔线位置的累积跨度
   * 
   * @return 累积跨度值
   */
  fun getAccumulatedSpan(): Int {
    // Spans are summed along one line of the grid, which only makes sense when divider and grid
    // share an orientation.
    if (orientation != grid.orientation) {
      throw IllegalArgumentException("The accumulated span can be calculated only if the divider has the same orientation of its grid.")
    }
    // originX indexes spans in a vertical grid, originY otherwise; with spans of size 1, 2, 1 and
    // count 2 the result is 3.
    val count = if (isGridVertical) originX else originY
    val spans =
      if (isGridVertical) grid.lines[originY].cells
      else grid.lines[originX].cells
    return (0 until count).fold(0) { fullSpan, index ->
      fullSpan + spans[index].spanSize
    }
  }

  /**
   * 判断网格是否为垂直方向
   * @return true如果网格是垂直方向，false如果是水平方向
   */
  val isGridVertical get() = grid.orientation.isVertical

  /**
   * 判断分隔线是否为结束边缘
   * 检查分隔线是否位于网格的结束边缘
   * 
   * @return true如果是结束边缘，false如果不是
   */
  val isEndEdge: Boolean get() {
    // Horizontal dividers never count as the end edge.
    if (orientation.isHorizontal) return false
    return if (grid.orientation.isHorizontal) {
      // 在水平布局中，分隔线在右侧边缘
      originX == grid.lines.size
    } else {
      // 在垂直布局中，检查分隔线是否为所属行的末尾
      val spans = grid.lines[originY].cells
      // A line with fewer spans filling less than spanCount is not the end edge, since later
      // items may still fill it.
      originX == spans.size && spans.isSpanComplete()
    }
  }

  /**
   * 判断分隔线是否为起始边缘
   * 检查分隔线是否位于网格的起始边缘
   * 
   * @return true如果是起始边缘，false如果不是
   */
  val isStartEdge get() = orientation.isVertical && originX == 0

  /**
   * 判断分隔线是否为底部边缘
   * 检查分隔线是否位于网格的底部边缘
   * 
   * @return true如果是底部边缘，false如果不是
   */
  val isBottomEdge: Boolean get() {
    if (orientation.isVertical) return false
    return if (isGridVertical) {
      // 在垂直布局中，分隔线在底部边缘
      originY == grid.lines.size
    } else {
      // 在水平布局中，检查分隔线是否为所属列的末尾
      val spans = grid.lines[originX].cells
      // Same completeness rule as isEndEdge, applied along the column.
      originY == spans.size && spans.isSpanComplete()
    }
  }

  /**
   * 判断分隔线是否为顶部边缘
   * 检查分隔线是否位于网格的顶部边缘
   * 
   * @return true如果是顶部边缘，false如果不是
   */
  val isTopEdge get() = orientation.isHorizontal && originY == 0

  /**
   * 检查跨度列表是否完整
   * 判断跨度列表中的所有项的总和是否等于网格的跨度数
   * 
   * @return true如果跨度完整，false如果不完整
   */
  fun List<DividerCell>.isSpanComplete() =
    fold(0) { totalSpan, span -> totalSpan + span.spanSize } == grid.spanCount

  /**
   * 重写equals方法
   * 比较两个DividerInfo对象是否相等
   * 
   * @param other 要比较的对象
   * @return true如果对象相等，false如果不相等
   */
  override fun equals(other: Any?): Boolean {
    // 检查是否为同一个引用
    if (this === other) return true
    // 检查是否为同一类型
    if (other !is DividerInfo) return false
    // 比较各个属性
    if (grid != other.grid) return false
    if (originX != other.originX) return false
    if (originY != other.originY) return false
    // Orientation is compared by reference, matching enum-style identity.
    if (orientation !== other.orientation) return false
    return true
  }

  /**
   * 重写hashCode方法
   * 生成对象的哈希码
   * 
   * @return 对象的哈希码
   */
  override fun hashCode(): Int {
    // Uses the same four fields as equals, so equal dividers share a hash code.
    var result = grid.hashCode()
    result = 31 * result + originX
    result = 31 * result + originY
    result = 31 * result + orientation.hashCode()
    return result
  }

  /**
   * 重写toString方法
   * 返回对象的字符串表示
   * 
   * @return 对象的字符串表示
   */
  override fun toString(): String {
    return "Divider(grid=$grid, originX=$originX, originY=$originY, orientation=$orientation)"
  }
}
