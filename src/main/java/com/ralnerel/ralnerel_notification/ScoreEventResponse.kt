package com.ralnerel.ralnerel_notification

/**
 * A live score event as the SignalR hub sends it. Team names arrive as lower-hyphen slugs such as
 * "man-utd"; scoringTeam is "home" or "away" (any case); notificationType is Goal, EventStart,
 * HalfTime, EventEnd, Set, Try, Conversion, DropKick, Penalty, YellowCard or RedCard.
 */
data class ScoreEventResponse(
    val scoringTeam: String = "",
    val homeTeam: String = "",
    val awayTeam: String = "",
    val homeTeamScore: Int = 0,
    val awayTeamScore: Int = 0,
    val notificationType: String = "",
)
