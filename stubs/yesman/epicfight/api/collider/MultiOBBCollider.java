// Stand-in for Epic Fight's collider: kept as given (hit detection is not rebuilt).
package yesman.epicfight.api.collider;

public record MultiOBBCollider(int arrayLength, double vertexX, double vertexY, double vertexZ,
                               double centerX, double centerY, double centerZ) {
}
