// Stand-in for the obfuscated name of kotlinx.coroutines' Job.
package d.a

typealias f1 = kotlinx.coroutines.Job
