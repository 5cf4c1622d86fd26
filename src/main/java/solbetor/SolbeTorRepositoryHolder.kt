/*
 * Wraps a memo repository, exposing it as a read-only property.
 */
package solbetor

class SolbeTorRepositoryHolder(val repository: SolbeTorRepository)
